/*
 * Holds the full name of the app's C2D_MESSAGE permission as a constant.
 */
package org.selronor.balasaheb;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="org.selronor.balasaheb.permission.C2D_MESSAGE";
    }
}
