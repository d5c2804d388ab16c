/*
 * Fills the view model's languages state with a fixed list of flag-bearing Language entries. Each
 * entry becomes a LanguageModel whose selection flag is set when its nameLocale equals the first
 * value read from selectedLanguage. The previous list is ignored and replaced, so calling this
 * again rebuilds every entry and clears any selection that does not match the stored value.
 */
package language

import com.norletor.dogtranslatorviews.R
import com.norletor.dogtranslatorviews.domain.model.Language
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * The builder is a member extension, so callers need this object in scope, as with
 * with(BuildLanguageListContinuation) { ... }, to call it on a LanguageViewModel.
 */
internal object BuildLanguageListContinuation {
    /**
     * This suspends because selectedLanguage.first() is read once per entry inside the inline
     * update block, waiting for a value and throwing if that flow completes without one. Every
     * entry whose nameLocale equals that value is selected, so several are selected if they share
     * it and none are if nothing matches. Under concurrent writes, update can rerun the block,
     * which reads selectedLanguage again.
     */
    suspend fun LanguageViewModel.buildLanguageListContinuation() = languages.update { _ ->
        listOf(
            Language("Spain", "Español", R.drawable.ic_spain, "es"),
            Language("United Kingdom", "English", R.drawable.ic_united_kingdom, "en"),
            Language("Egypt", "اللغة المصرية", R.drawable.ic_egypt, "ar"),
            Language("Mexico", "Español de México", R.drawable.ic_mexico, "es"),
            Language("France", "Français", R.drawable.ic_france, "fr"),
            Language("Portugal", "Português", R.drawable.ic_portugal, "pt"),
            Language("Indonesia", "Bahasa Indonesia", R.drawable.ic_indonesia, "id"),
            Language("Russia", "Русский", R.drawable.ic_russia, "ru"),
            Language("Turkey", "Türkçe", R.drawable.ic_turkey, "tr"),
            Language("Thailand", "ภาษาไทย", R.drawable.ic_thailand, "th"),
            Language("India", "हिन्दी", R.drawable.ic_india, "hi"),
            Language("Vietnam", "Tiếng Việt", R.drawable.ic_vietnam, "vi"),
            Language("Philippines", "Filipino", R.drawable.ic_philippines, "fil"),
            Language("Italia", "Italiano", R.drawable.ic_italia, "it"),
            Language("Malaysia", "Bahasa Malaysia", R.drawable.ic_malaysia, "ms"),
            Language("Brazil", "Português do Brasil", R.drawable.ic_brazil, "pt"),
            Language("Argentina", "Español de Argentina", R.drawable.ic_argentina, "es"),
            Language("United Arab Emirates", "العربية", R.drawable.ic_united_arab_emirates, "ar"),
            Language("Japan", "日本語", R.drawable.ic_japan, "ja"),
            Language("Korea", "한국어", R.drawable.ic_korea, "ko"),
            Language("Germany", "Deutsch", R.drawable.ic_germany, "de"),
            Language("Ukraine", "Українська", R.drawable.ic_ukraine, "uk"),
            Language("Myanmar", "မြန်မာ", R.drawable.ic_myanmar, "my"),
            Language("China", "中文", R.drawable.ic_china, "zh"),
            Language("Bangladesh", "বাংলা", R.drawable.ic_bangladesh, "bn"),
            Language("Poland", "Polski", R.drawable.ic_poland, "pl"),
            Language("Pakistan", "اردو", R.drawable.ic_pakistan, "ur"),
            Language("Finland", "Suomi", R.drawable.ic_finland, "fi"),
            Language("Netherlands", "Nederlands", R.drawable.ic_netherlands, "nl"),
            Language("Sweden", "Svenska", R.drawable.ic_sweden, "sv"),
            Language("Denmark", "Dansk", R.drawable.ic_denmark, "da"),
            Language("India", "मराठी", R.drawable.ic_india, "mr"),
            Language("India", "తెలుగు", R.drawable.ic_india, "te"),
            Language("India", "தமிழ்", R.drawable.ic_india, "ta"),
            Language("Czech Republic", "Čeština", R.drawable.ic_czech_republic, "cs"),
            Language("Croatia", "Hrvatski", R.drawable.ic_croatia, "hr"),
            Language("Kenya", "Kiswahili", R.drawable.ic_kenya, "sw")
        ).map { language ->
            language.toLanguageModel(language.nameLocale == selectedLanguage.first())
        }
    }
}
