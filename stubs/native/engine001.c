/*
 * Stand-in for the game's native engine library, libengine001, which only the device build has.
 * Main.loadGame loads it by name; the Java stand-in com.ixtenix.engine.JEngineJNI (stubs/) does
 * the engine's work, so the library holds nothing that Java calls. The Maven build compiles it
 * with gcc into target/native, which the tests and the start have on java.library.path.
 */
int engine001_stand_in(void) {
    return 0;
}
