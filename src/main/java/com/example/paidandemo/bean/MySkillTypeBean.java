/*
 * Holds a two-level tree of categories and child types for choosing; each node carries a mutable
 * select flag, false until setSelect changes it.
 */
package com.example.paidandemo.bean;

import java.util.List;

/**
 * Categories with their child types; select is the screen's own flag.
 */
public class MySkillTypeBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private String name;
        private boolean select;
        /**
         * Nothing here assigns children, so it is null unless the reply sent it.
         */
        private List<ChildrenBean> children;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * A child type; unit is text kept beside its name.
         */
        public static class ChildrenBean {

            private int id;
            private String name;
            private String unit;
            private boolean select;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getUnit() {
                return unit;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * A child's select is separate from its parent's; nothing here keeps the two in step.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
