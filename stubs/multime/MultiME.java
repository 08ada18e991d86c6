/*
 * Stand-in for the MultiME launcher, which is told when a class has set up its statics. Here it
 * is told nothing: there is no launcher around the MIDlet.
 */
package multime;

public final class MultiME {
	public static void classLoaded(int index, int first, int second) {
	}
}
