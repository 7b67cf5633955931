/*
 * Orders ImageModel entries by ascending index for VehicleImageAdapter's sort.
 */
package unnamed

class ImageIndexComparator : Comparator<ImageModel> {
    override fun compare(left: ImageModel, right: ImageModel): Int {
        return left.index.compareTo(right.index)
    }
}
