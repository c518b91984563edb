/*
 * Holds six float values and adds no methods to o8.e_2, and is marked Cloneable.
 */
package bottomappbar;

public final class BottomAppBarTransformState extends o8.e_2 implements Cloneable {
    public float bottom;
    public float left;
    public float right;
    public float scaleX;
    public float scaleY;
    public float top;
}
