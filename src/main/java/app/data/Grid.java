/*
 * Describes a grid as row and column counts plus a list of Span objects, which stays null until
 * setSpans runs. Each Span covers the integer range start..end and holds a pattern string.
 * getSegments cuts the pattern into pieces of width last - step + 1, one piece per value in that
 * range.
 */
package app.data;

import app.auth.NetworkUtils;
import app.auth.PrintUtils;
import java.util.ArrayList;
import java.util.List;

public class Grid {
    // Inner classes
    public static class Span {
        /**
         * Pairs one range value with the text slice that getSegments assigns to it.
         */
        public static class Fragment2 {
            private int value;
            private String text;

            public void setText(String t)
            {
                text = t;
            }
            public String getText() { return text; }
            public int getValue() { return value; }

            // Constructor
            public Fragment2(int val, String aText) {
                value = val;
                text = aText;
            }
        }

        // Internal data
        private byte kind;
        private int index;
        private int start;
        private int end;
        private int offset;
        private int step;
        private int last;
        /**
         * Public, so it can be written directly as well as through setPattern; getSegments reads
         * it.
         */
        public String pattern;

        // Properties
        public int getIndex() {
            return index;
        }

        public int getStep() {
            return step;
        }

        public int getLast() {
            return last;
        }

        /**
         * Fills the list only when NetworkUtils.isNullOrEmpty returns false for pattern; otherwise
         * the list comes back empty. The i-th range value gets the slice from
         * PrintUtils.substringSafe at offset i times the width. For example, start 5, end 7, step
         * 1 and last 3 give width 3, so values 5, 6 and 7 read from offsets 0, 3 and 6.
         */
        public List<Fragment2> getSegments()
        {
            ArrayList<Fragment2> list = new ArrayList<Fragment2>();
            if (!NetworkUtils.isNullOrEmpty(pattern))
            {
                List<Integer> pages = getRange();
                for (int i = 0; i < pages.size(); i++)
                {
                    int p = pages.get(i);
                    int s = getWidth() * i;
                    list.add(new Fragment2(p, PrintUtils.substringSafe(pattern, s, getWidth())));
                }
            }
            return list;
        }

        public byte getKind() {
            return kind;
        }

        // Properties
        public List<Integer> getRange() {
            ArrayList<Integer> list = new ArrayList<Integer>();
            for (int index = start; index <= end; index++) {
                list.add(index);
            }
            return list;
        }

        /**
         * Inclusive count from step to last: step 4 and last 9 give 6, and a last below step gives
         * zero or a negative width.
         */
        public int getWidth() {
            return last - step + 1;
        }

        // Setters
        public void setOffset(int aoffset) {
            this.offset = aoffset;
        }

        public void setIndex(int aindex) {
            this.index = aindex;
        }

        public void setStart(int astart) {
            this.start = astart;
        }

        public void setStep(int astep) {
            this.step = astep;
        }

        public void setEnd(int aend) {
            this.end = aend;
        }

        public void setLast(int alast) {
            this.last = alast;
        }

        public void setPattern(String apattern) {
            this.pattern = apattern;
        }

        // Setters
        public void setKind(byte akind) {
            this.kind = akind;
        }
    }

    // Internal data
    private List<Span> spans;
    private int rows;
    private int columns;

    // Properties
    public List<Span> getSpans() {
        return this.spans;
    }

    public int getRows() {
        return rows;
    }

    public int getColumns() {
        return columns;
    }

    // Setters
    public void setSpans(List<Span> aspans) {
        this.spans = aspans;
    }

    public void setRows(int arows) {
        this.rows = arows;
    }

    public void setColumns(int acolumns) {
        this.columns = acolumns;
    }
}
