/*
 * Callback that receives the int position of a selection.
 */
package app.playback2;

public interface SelectionListener {
    public void onSelected(int position);
}
