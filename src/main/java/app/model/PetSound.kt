package app.model

import com.norletor.dogtranslatorviews.data.model.SoundModel

/**
 * One pet sound of the list: its name, its audio source (a URL or a local path for
 * PlayerController.setSource), its image, its pet and whether it is locked behind a rewarded ad.
 * The screens read the lock flag and the paths under several names; those are the aliases below.
 */
data class PetSound(
    val name: String,
    val source: String,
    val image: String,
    val type: PetType,
    val isPremium: Boolean,
) : java.io.Serializable {

    constructor(sound: SoundModel, type: PetType, isPremium: Boolean) :
        this(sound.name, sound.sourceUrl, sound.imageUrl, type, isPremium)

    val sound: String get() = source
    val id: String get() = source
    val imageUrl: String get() = image
    val isLocked: Boolean get() = isPremium
    val isSelected: Boolean get() = isPremium
    val hidden: Boolean get() = isPremium
}
