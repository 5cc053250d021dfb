/*
 * Declares an interface whose only member is an empty nested Callback interface.
 */
package app.callbacks;

public interface CallbackHolder {

    interface Callback {

    }

}
