// Stand-in for Hilt's generated singleton component (Dagger's SingletonCImpl under R8's name);
// parent is the component the activity-retained one is built from. Nothing in the app creates it.
package app.component

class ComponentBindings(val parent: Any?)
