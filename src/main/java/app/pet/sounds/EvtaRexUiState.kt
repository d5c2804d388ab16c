/*
 * Immutable snapshot of the chosen pet type and its sound list, with value equality over both
 * fields. That equality matters because a MutableStateFlow skips a new value equal to its current
 * one.
 */
package app.pet.sounds

import app.model.PetSound
import app.model.PetType

class UiState(
    val petType: PetType,
    val petSounds: List<PetSound>
) {
    /**
     * Replaces only the named fields and keeps the rest.
     */
    fun copy(petType: PetType = this.petType, petSounds: List<PetSound> = this.petSounds) =
        UiState(petType, petSounds)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UiState) return false

        if (petType != other.petType) return false
        if (petSounds != other.petSounds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = petType.hashCode()
        result = 31 * result + petSounds.hashCode()
        return result
    }

    override fun toString(): String {
        return "UiState(petType=$petType, petSounds=$petSounds)"
    }
}
