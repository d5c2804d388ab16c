package constants

/** Stand-in for kotlin-reflect's ClassLiteralValue (R8's name ClassLiteral); nothing in the app creates it. */
interface ClassLiteral
