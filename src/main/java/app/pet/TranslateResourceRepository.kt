package app.pet

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import com.norletor.dogtranslatorviews.data.datasource.mediautils.mediamodel.AudioModel
import com.norletor.dogtranslatorviews.data.model.SoundModel
import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * The saved human-to-pet translations: each chosen sound becomes an AudioModel (its filePath is
 * the sound's URL or path, handed to the player as given) kept as a JSON list in the app's
 * key-value store, which the gallery lists.
 */
class TranslateResourceRepository(context: Context) {

    private val store = KeyValueStore(context)

    private val serializer = ListSerializer(AudioModel.serializer())

    /** Saves the chosen sound as a new translation and returns it. */
    suspend fun toAudioModel(sound: SoundModel): AudioModel {
        val path = sound.sourceUrl
        val model = AudioModel(
            id = System.currentTimeMillis(),
            name = path.substringAfterLast('/'),
            title = sound.name,
            filePath = path
        )
        save(audios() + model)
        return model
    }

    suspend fun audios(): List<AudioModel> {
        val json = store.get(KEY, "").first()
        return if (json.isEmpty()) emptyList() else Json.decodeFromString(serializer, json)
    }

    suspend fun delete(model: AudioModel) {
        save(audios().filter { it.id != model.id })
    }

    suspend fun setFavorite(model: AudioModel, favorite: Boolean) {
        save(audios().map { if (it.id == model.id) it.copy(favorite = favorite) else it })
    }

    private suspend fun save(list: List<AudioModel>) {
        store.set(KEY, Json.encodeToString(serializer, list))
    }

    private companion object {
        val KEY = stringPreferencesKey("TRANSLATED_AUDIOS")
    }
}
