/* Stand-in for the maker's ad library (not served): the package of the game it promotes. */
package com.nvnewvinny.adstatistics;

public class ADCtrl {
    public static String ourAppGamePackage = "YOUR_PROMOTED_GAME_PACKAGE";
}
