// Stand-in for datastore 1.1's OkioStorage (R8's name E0.e_2; not in the served datastore 1.0):
// the file system and the producer of the store's file.
package E0

class e_2(val fileSystem: f9.j_2, val producePath: G0.e_2)
