package me.dm7.barcodescanner.zxing;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int shouldScaleToFill = 2130969021;

        private attr() {
        }
    }

    public static final class color {
        public static final int viewfinder_border = 2131099799;
        public static final int viewfinder_laser = 2131099800;
        public static final int viewfinder_mask = 2131099801;

        private color() {
        }
    }

    public static final class integer {
        public static final int viewfinder_border_length = 2131427344;
        public static final int viewfinder_border_width = 2131427345;

        private integer() {
        }
    }

    public static final class styleable {
        public static final int[] BarcodeScannerView = new int[]{2130969021};
        public static final int BarcodeScannerView_shouldScaleToFill = 0;

        private styleable() {
        }
    }
}
