/*
 * Declares a function type with eight contravariant parameters returning R.
 */
package unnamed

public interface kf2<
        in P1,
        in P2,
        in P3,
        in P4,
        in P5,
        in P6,
        in P7,
        in P8, R
        > : Function<R>
