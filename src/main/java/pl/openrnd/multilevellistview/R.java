package pl.openrnd.multilevellistview;

public final class R {

    private R() {
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] MultiLevelListView = {R.attr.alwaysExtended, R.attr.list, R.attr.nestType};
        public static final int MultiLevelListView_alwaysExtended = 0;
        public static final int MultiLevelListView_list = 1;
        public static final int MultiLevelListView_nestType = 2;
    }

    public static final class attr {
        private attr() {
        }

        public static final int alwaysExtended = 0x7f040038;
        public static final int list = 0x7f040313;
        public static final int nestType = 0x7f0403d4;
    }

    public static final class id {
        private id() {
        }

        public static final int multiple = 0x7f0a0753;
        public static final int single = 0x7f0a0904;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f140068;
    }
}
