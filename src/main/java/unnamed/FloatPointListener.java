/*
 * Receives float coordinates as a point, a three-component vector, or rectangle bounds.
 */
package unnamed;

interface FloatPointListener {
    void onPoint(float x, float y);

    void onVector(float x, float y, float z);

    void onRect(float minX, float minY, float maxX, float maxY);
}
