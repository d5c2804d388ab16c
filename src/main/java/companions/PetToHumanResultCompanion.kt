package companions

/** The type the Java helpers give TranslateEvveMexResultFragment's companion. */
interface PetToHumanResultCompanion
