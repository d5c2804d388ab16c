package app.pet

import app.model.PetSound
import com.norletor.dogtranslatorviews.data.model.SoundModel
import kotlinx.coroutines.flow.Flow

/**
 * The pet sounds of the list screens, with their lock state, and the rewarded unlock.
 */
interface SoundRepository {
    fun getDogSounds(): Flow<List<PetSound>>

    fun getCatSounds(): Flow<List<PetSound>>

    suspend fun addSoundToSelection(sound: PetSound)

    fun loadSounds(resId: Int): List<SoundModel>
}
