#!/usr/bin/env python3
"""fix-aar-res.py RES_DIR... : make AGP-era AAR resources digestible by Debian's aapt (v1, Android 10)."""
import os, re, sys
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)
ID = re.compile(r'<id\s+name="([^"]+)"\s*(?:/>|>\s*</id>)')
ANDROID_ATTR_FMT = re.compile(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*\bname="android:)|(<attr\b[^>]*\bname="android:[^"]*")\s+format="[^"]*"')
for res in sys.argv[1:]:
    files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
    macros = {}
    for f in files:
        t = open(f, encoding='utf-8').read()
        if '<macro' in t:
            macros.update(MACRO.findall(t))
    for f in files:
        t = open(f, encoding='utf-8').read(); o = t
        if macros:   # <macro> (aapt2 of Android 12+): inline every @macro/x, drop the definitions
            t = MACRO.sub('', t)
            for _ in range(5):
                n = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)).strip(), t)
                if n == t: break
                t = n
        # a fraction only as <item type="dimen">
        t = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
        t = ID.sub(r'<item type="id" name="\1"/>', t)           # <id name=x/> shorthand
        t = ANDROID_ATTR_FMT.sub(lambda m: (m.group(1) + m.group(2)) if m.group(1) else m.group(3), t)
        if not os.path.basename(os.path.dirname(f)).startswith('values'):
            t = t.replace('="@id/', '="@+id/')                  # forward id references
        if t != o:
            open(f, 'w', encoding='utf-8').write(t)
