package humantopetcompanions

/** The type the Java helpers give TranslateHumanToPetResultFragment's companion. */
interface HumanToPetResultCompanion
