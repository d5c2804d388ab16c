package app.model

/**
 * The pet a sound, a caller or a tab belongs to. The one type behind the several names that the
 * screens import (app.domain.model, model, pet, pets, domain.model).
 */
enum class PetType {
    Dog, Cat
}
