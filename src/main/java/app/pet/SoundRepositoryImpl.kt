/*
 * Loads the dog and cat sound lists from raw JSON resources and exposes each one as a flow of pet
 * sounds with its premium flag. Each list is parsed lazily on first use and kept for the
 * repository's lifetime. The emitters read these cached lists. combine then pairs each list with
 * its stored set of unlocked names through a SoundMapper for the matching pet type. Adding a sound
 * stores its name in the set for its pet type, which is the same set the matching flow reads.
 */
package app.pet

import android.content.Context
import app.model.PetSound
import app.model.PetType
import com.google.gson.Gson
import com.norletor.dogtranslatorviews.data.model.ResourceEvtaRexModel
import com.norletor.dogtranslatorviews.data.model.SoundModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import com.norletor.dogtranslatorviews.R
import timber.log.Timber

class SoundRepositoryImpl(
    private val appContext: Context,
    private val store: StoreProvider
) : SoundRepository {

    private val gson = Gson()

    /**
     * Loaded at most once, under a lock. A failed load caches an empty list for good.
     */
    val dogSounds by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        flowSource(0)
    }

    val catSounds by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        flowSource(1)
    }

    /** kind 0 reads the dog list, any other kind the cat list. */
    private fun flowSource(kind: Int): List<SoundModel> =
        loadSounds(if (kind == 0) R.raw.dog_sounds else R.raw.cat_sounds)

    /** The list with each sound's lock, again whenever the unlocked names change. */
    override fun getDogSounds(): Flow<List<PetSound>> = combine(
        flow(EvtaRexFlowEmitter(this)),
        (store as KeyValueStore).get(StorageKeys.DOG_SELECTED_SOUNS, emptySet<String>()),
        SoundMapper(1)
    )

    /**
     * Same pairing as the dog flow, but with the cat list, the cat unlocked set and the cat free
     * name.
     */
    override fun getCatSounds(): Flow<List<PetSound>> = combine(
        flow(SoundFlowEmitter(this)),
        (store as KeyValueStore).get(StorageKeys.CAT_SELECTED_SOUNS, emptySet<String>()),
        SoundMapper(0)
    )

    override suspend fun addSoundToSelection(sound: PetSound) {
        val key =
            if (sound.type == PetType.Dog) StorageKeys.DOG_SELECTED_SOUNS
            else StorageKeys.CAT_SELECTED_SOUNS

        // Reads the set's current value once. Adding a name that is already present leaves the set
        // unchanged.
        val newSet = (store as KeyValueStore).get(key, emptySet<String>()).first() + sound.name

        (store as KeyValueStore).set(key, newSet)
    }

    override fun loadSounds(resId: Int): List<SoundModel> {
        val inputStream = appContext.resources.openRawResource(resId)
        val bufferedReader = inputStream.bufferedReader()
        return try {
            val json = bufferedReader.use { reader ->
                reader.readText()
            }
            // A malformed or unparseable resource is caught below and yields an empty list.
            val list = gson.fromJson(json, Array<ResourceEvtaRexModel>::class.java)
                .toList().map {
                    it.mapToSoundModel()
                }
            Timber.tag(SoundRepositoryImpl::class.java.simpleName)
                .d("$list")
            list
        } catch (ex: Exception) {
            ex.printStackTrace()
            emptyList()
        } finally {
            inputStream.close()
            bufferedReader.close()
        }
    }
}
