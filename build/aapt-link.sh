#!/bin/bash
# aapt-link.sh BUILD_DIR FRAMEWORK_JAR
# Puts every AAR's classes on the class path (target/classes, test AARs in target/test-classes),
# links the app's and the AARs' resources with Debian's aapt into R.java and resources.ap_, and
# writes the test_config.properties through which Robolectric loads them.
set -euo pipefail
OUT=$1; FW=$2
BASE=$(cd "$(dirname "$0")/.." && pwd)
explode() { # $1 folder of .aar files, $2 classes folder
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar); d="$OUT/aar/$n"
    if [ "$d/AndroidManifest.xml" -nt "$f" ]; then continue; fi
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      # keep META-INF/*.kotlin_module: kotlinc needs them for top-level functions; unzip rc 11 = nothing excluded
      if [ -f "$j" ]; then unzip -qq -o "$j" -d "$2" -x META-INF/MANIFEST.MF || [ $? -eq 11 ]; fi
    done
    python3 "$BASE/build/fix-aar-res.py" "$d/res"
    touch "$d/AndroidManifest.xml"
  done
}
mkdir -p "$OUT/classes" "$OUT/test-classes"
explode "$OUT/aar-files" "$OUT/classes"
for f in "$OUT"/test-aar-files/*.aar; do   # the test scope copy also holds the main AARs
  if [ -e "$f" ] && [ -e "$OUT/aar-files/$(basename "$f")" ]; then rm "$f"; fi
done
explode "$OUT/test-aar-files" "$OUT/test-classes"
# nothing to link when resources.ap_ is newer than the app's resources, manifest and AARs
if [ -f "$OUT/resources.ap_" ] && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$OUT/aar-files" -newer "$OUT/resources.ap_" -print -quit)" ]; then
  exit 0
fi
args=(); pkgs=(app app.ui.binding com.android.haki com.android.haki.system app.pet.sounds ads.applovin)
for f in "$OUT"/aar-files/*.aar; do
  d="$OUT/aar/$(basename "$f" .aar)"
  if [ -d "$d/res" ]; then args+=(-S "$d/res"); fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -n "$p" ]; then pkgs+=("$p"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r"
# res/values/public.xml keeps the values of the raw ids that the code holds
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${args[@]}" \
  -I "$FW" -J "$OUT/generated-sources/r" -F "$OUT/resources.ap_" --extra-packages "$extra"
# what the Android Gradle plugin writes for unitTests.includeAndroidResources: Robolectric then loads resources.ap_
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=com.norletor.dogtranslatorviews
P
