package factories

/** The type the Java helpers give TranslateHumanToPetResultFragment's companion (its name there: factory). */
interface ViewModelFactoryHolder
