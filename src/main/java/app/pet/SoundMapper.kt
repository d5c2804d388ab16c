/*
 * Turns a sound list and a set of unlocked names into pet sounds, marking each sound premium
 * unless it is the one free name or has been unlocked.
 */
package app.pet

import app.model.PetSound
import app.model.PetType
import com.norletor.dogtranslatorviews.data.model.SoundModel

class SoundMapper(private val kind: Int) :
    suspend (List<SoundModel>, Set<String>) -> List<PetSound> {

    /**
     * Kind 0 selects the cat free name and type, and any other kind selects the dog ones.
     */
    private val excludedName = if (kind == 0)        "Cute Cat"
    else        "Say Hi"
    private val type: PetType = if (kind == 0) PetType.Cat else PetType.Dog

    override suspend fun invoke(list: List<SoundModel>, tracks: Set<String>): List<PetSound> = list.map {
        PetSound(
            sound = it,
            type = type,
            isPremium = it.name != excludedName && !tracks.contains(it.name)
        )
    }
}
