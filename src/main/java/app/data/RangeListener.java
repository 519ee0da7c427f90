/*
 * Callback that receives a start and end index when a range changes.
 */
package app.data;

public interface RangeListener{

    void onRangeChanged(int startIndex, int endIndex);
}
