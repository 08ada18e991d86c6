/*
 * Abstract KeypadOverlay whose subclasses supply the work in run.
 */
package tty.core;

public abstract class Task extends KeypadOverlay {

	public abstract void run();

}
