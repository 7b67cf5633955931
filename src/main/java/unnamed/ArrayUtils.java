package unnamed;

/**
 * Helpers for sorted primitive arrays and for choosing growth sizes.
 */
class ArrayUtils {
   static final int[] EMPTY_INTS = new int[0];
   static final long[] EMPTY_LONGS = new long[0];
   static final Object[] EMPTY_OBJECTS = new Object[0];

   /**
    * Checks if two objects are equal. Two <code>null</code> values are
    * considered equal; one <code>null</code> value is not equal with a
    * non-<code>null</code> value. If the values are not <code>null</code>,
    * they are compared using <code>equals</code>.
    *
    * @param object1 One object to compare.
    * @param object2 The other object to compare.
    * @return Whether the two objects are considered equal.
    */
   public static boolean objectEquals( Object object1, Object object2 ) {

      return ( object1 == object2 )
             || ( object1 != null && object1.equals( object2 ) );

   }

   /**
    * Searches only the first size elements, which must be sorted in ascending order. A hit returns
    * the index. A miss returns ~insertionPoint, which is always negative; for example, looking for
    * 5 in [1,3,7] returns ~2, which is -3.
    */
   static int binarySearchInts( int [] array, int size, int value ) {

      int lo = 0;
      int hi = size - 1;

      while ( lo <= hi ) {

         // The unsigned shift keeps the midpoint correct even if lo + hi overflows int.
         final int mid = ( lo + hi ) >>> 1;
         final int midVal = array[mid];

         if ( midVal < value ) {

            lo = mid + 1;

         } else if ( midVal > value ) {

            hi = mid - 1;

         } else {

            return mid; // value found

         }

      }

      return ~lo; // value not present

   }

   /**
    * Same contract as binarySearchInts, applied to long values.
    */
   static int binarySearchLongs( long [] array, int size, long value ) {

      int lo = 0;
      int hi = size - 1;

      while ( lo <= hi ) {

         final int mid = ( lo + hi ) >>> 1;
         final long midVal = array[mid];

         if ( midVal < value ) {

            lo = mid + 1;

         } else if ( midVal > value ) {

            hi = mid - 1;

         } else {

            return mid; // value found

         }

      }

      return ~lo; // value not present

   }

   /**
    * Given the current size of an array, returns an ideal size to allocate.
    * @param currentSize The current size of the array.
    * @return The ideal size to allocate.
    */
   public static int idealByteArraySize( int currentSize ) {

      for ( int p = 4 ; p < 32 ; ++p ) {

         int size = ( 1 << p ) - 12;

         if ( currentSize <= size ) {

            return size;

         }

      }

      return currentSize;

   }

   /**
    * Gets the ideal element count for an int array, based on
    * {@link #idealByteArraySize}.
    * @param size - Current number of elements in the array.
    * @return - An ideal number of elements of at least size.
    */
   public static int idealIntArraySize( int size ) {

      // Converts to bytes and back. For example, a size of 5 becomes 20 bytes, which maps back to
      // 20 / 4 = 5 elements. size * 4 overflows for very large sizes.
      return idealByteArraySize( size * 4 ) / 4;

   }

   /**
    * Gets the ideal element count for a long array, based on
    * {@link #idealByteArraySize}.
    * @param size - Current number of elements in the array.
    * @return - An ideal number of elements of at least size.
    */
   public static int idealLongArraySize( int size ) {

      // For example, a size of 3 becomes 24 bytes, which rounds up to 52, and 52 / 8 = 6 elements.
      return idealByteArraySize( size * 8 ) / 8;

   }

}
