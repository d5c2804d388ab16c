package companions

/** The type the Java helpers give TranslateEvveMexFragment's companion. */
interface PetToHumanCompanion
