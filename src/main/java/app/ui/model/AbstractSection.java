/*
 * Empty abstract base type with no state or behaviour of its own.
 */
package app.ui.model;

public abstract class AbstractSection {

}
