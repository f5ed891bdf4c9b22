/* Stand-in for the game's native "logger" library, which Game loads with System.loadLibrary. Empty. */
