package random;

import Rd.a_2;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends a_2 {
    @Override
    public final Random f() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }
}
