package kg;

/**
 * Adds route access to zf.n_2. l_2 redeclares p() with the same type.
 */
@Deprecated
public interface k_2 extends zf.n_2 {

    /**
     * Returns the route of this connection.
     */
    mg.a_2 p();
}
