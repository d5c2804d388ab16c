// Stand-ins for two unidentified library interfaces that MultiTypeCallback implements without
// overriding any member of theirs by name; nothing in the app uses them.
package results

interface Callback

interface ResultSink
