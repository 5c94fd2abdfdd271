package app.popup;

import renderer.AnimationRenderer;

import java.util.ArrayList;
import java.util.Random;

/**
 * Draws without repeats. pending holds undrawn items and drawn holds drawn ones in draw order; when
 * pending empties, drawn becomes pending.
 */
public final class RandomDeck {

    public ArrayList pending;
    public ArrayList drawn;

    public RandomDeck(int kind) {
        switch (kind) {
            case 1:
                this.pending = new ArrayList();
                this.drawn = new ArrayList();
                new ArrayList();
                break;
            default:
                this.pending = new ArrayList();
                this.drawn = new ArrayList();
                break;
        }
    }

    public synchronized void add(Object item) {
        ArrayList list = this.pending;
        list.add(item);
    }

    public synchronized Object draw() {
        ArrayList defaultlist = this.pending;
        int count = defaultlist.size();
        ArrayList backList;
        if (count == 0) {
            backList = this.drawn;
            count = backList.size();
            if (count == 0) {
                // When both lists are empty, draw returns null.
                return null;
            }
            this.pending = backList;
            this.drawn = new ArrayList();
            // From here count flags a refill instead of holding a size.
            count = 1;
        } else {
            count = 0;
        }
        ArrayList list = this.pending;
        int bound = list.size();
        // Right after refilling, skip the last card so the previous draw is not repeated
        if (count != 0 && list.size() > 1) {
            bound += -2;
        } else {
            bound += -1;
        }
        AnimationRenderer animationRenderer = AnimationRenderer.getInstance();
        Random random = animationRenderer.random;
        // For example, after refilling [A,B,C] with C drawn last, nextInt(2) picks A or B. A
        // single item may repeat.
        bound = random.nextInt(bound + 1);
        Object obj = list.remove(bound);
        backList = this.drawn;
        backList.add(obj);
        return obj;
    }
}
