/*
 * Models one page of the search answer as plain Serializable beans read through getters and
 * setters. These cover the product page with its paging fields, sort options, screening groups and
 * their values, categories with nested children, image shortcuts and used-goods model categories.
 * The header modules are the brand, the top ad and a ranking block whose place comes from the
 * layout bean. The nested types only hold data, apart from a few derived answers: a sort item's
 * full name that falls back to its name, a screening group's string key, the used-goods model
 * check, and the emptiness test of the screening activity.
 */
package com.ch999.product.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One page of the product search answer: products, sorts, filters, categories and header modules. */
public class ProducListSearchEntity implements Serializable {
    /**
     * Object fields here stay null when the answer leaves them out, and the boolean defaults to
     * false, so callers check each section before reading it.
     */
    private ProductBean product;
    /**
     * sort, searchTypes, screening and modelList are typed as ArrayList, while the other list
     * fields are typed as List.
     */
    private ArrayList<SortBean> sort;
    /**
     * The ranking block; its position in the list is carried separately by
     * LayoutBean.leaderboardPosition.
     */
    private LeaderBoard leaderboard;
    private LayoutBean layout;
    private boolean screeningSortFirst;
    private ArrayList<SearchTypes> searchTypes;
    private ArrayList<ScreeningBean> screening;
    private ArrayList<ModelListBean> modelList;
    private List<ImageScreenBean> imageScreen;
    private List<SecondDiscountGoodBean> secondDiscountGoods;
    private List<RecommendCateBean> recommendCate;
    private List<CateBean> cate;
    /**
     * Plain objects whose contents this class never reads.
     */
    private List<Object> analyzer;
    /**
     * cate and sellPadCate share CateBean, so both carry the same nested children tree.
     */
    private List<CateBean> sellPadCate;
    /**
     * This can be present yet hold no text; isEmpty tells those two cases apart.
     */
    private ScreeningActivity screeningActivity;
    /**
     * topAd and brand, unlike the other fields, have getters but no setters.
     */
    private ProductSearchTopAdBean topAd;
    private BrandBean brand;
    private java.util.Map<String, List<com.ch999.jiujibase.data.HintTag>> hintTags;

    public ProductBean getProduct() { return product; }
    public void setProduct(ProductBean product) { this.product = product; }
    public ArrayList<SortBean> getSort() { return sort; }
    public void setSort(ArrayList<SortBean> sort) { this.sort = sort; }
    public LeaderBoard getLeaderboard() { return leaderboard; }
    public void setLeaderboard(LeaderBoard leaderboard) { this.leaderboard = leaderboard; }
    public LayoutBean getLayout() { return layout; }
    public void setLayout(LayoutBean layout) { this.layout = layout; }
    public boolean isScreeningSortFirst() { return screeningSortFirst; }
    public void setScreeningSortFirst(boolean screeningSortFirst) { this.screeningSortFirst = screeningSortFirst; }
    public ArrayList<SearchTypes> getSearchTypes() { return searchTypes; }
    public void setSearchTypes(ArrayList<SearchTypes> searchTypes) { this.searchTypes = searchTypes; }
    public ArrayList<ScreeningBean> getScreening() { return screening; }
    public void setScreening(ArrayList<ScreeningBean> screening) { this.screening = screening; }
    public ArrayList<ModelListBean> getModelList() { return modelList; }
    public void setModelList(ArrayList<ModelListBean> modelList) { this.modelList = modelList; }
    public List<ImageScreenBean> getImageScreen() { return imageScreen; }
    public void setImageScreen(List<ImageScreenBean> imageScreen) { this.imageScreen = imageScreen; }
    public List<SecondDiscountGoodBean> getSecondDiscountGoods() { return secondDiscountGoods; }
    public void setSecondDiscountGoods(List<SecondDiscountGoodBean> secondDiscountGoods) { this.secondDiscountGoods = secondDiscountGoods; }
    public List<RecommendCateBean> getRecommendCate() { return recommendCate; }
    public void setRecommendCate(List<RecommendCateBean> recommendCate) { this.recommendCate = recommendCate; }
    public List<CateBean> getCate() { return cate; }
    public void setCate(List<CateBean> cate) { this.cate = cate; }
    public List<Object> getAnalyzer() { return analyzer; }
    public void setAnalyzer(List<Object> analyzer) { this.analyzer = analyzer; }
    public List<CateBean> getSellPadCate() { return sellPadCate; }
    public void setSellPadCate(List<CateBean> sellPadCate) { this.sellPadCate = sellPadCate; }
    public ScreeningActivity getScreeningActivity() { return screeningActivity; }
    public void setScreeningActivity(ScreeningActivity screeningActivity) { this.screeningActivity = screeningActivity; }
    public ProductSearchTopAdBean getTopAd() { return topAd; }
    public BrandBean getBrand() { return brand; }
    /** Hint tags of the listed products, by ppid. */
    public java.util.Map<String, List<com.ch999.jiujibase.data.HintTag>> getHintTags() { return hintTags; }

    /** The brand header of a brand's search: name, logo, advert image, followers and introduction. */
    public static class BrandBean implements Serializable {
        /**
         * BrandBean has no setters, so callers can only read its fields.
         */
        private String name;
        private String logo;
        private String adImage;
        private String followers;
        private String introduce;

        public String getName() { return name; }
        public String getLogo() { return logo; }
        public String getAdImage() { return adImage; }
        public String getFollowers() { return followers; }
        public String getIntroduce() { return introduce; }
    }

    public static class ProductBean implements Serializable {
        private int currentPage;
        /**
         * currentPage and totalPage both default to 0, so a page that omits them reads as page 0
         * of 0.
         */
        private int totalPage;
        private int style;
        private boolean guessLike;
        /**
         * Null when the page carries no list.
         */
        private ArrayList<PorductListEntity> porductList;

        public int getCurrentPage() { return currentPage; }
        public void setCurrentPage(int currentPage) { this.currentPage = currentPage; }
        public int getTotalPage() { return totalPage; }
        public void setTotalPage(int totalPage) { this.totalPage = totalPage; }
        public int getStyle() { return style; }
        public void setStyle(int style) { this.style = style; }
        public boolean isGuessLike() { return guessLike; }
        public void setGuessLike(boolean guessLike) { this.guessLike = guessLike; }
        public ArrayList<PorductListEntity> getPorductList() { return porductList; }
        public void setPorductList(ArrayList<PorductListEntity> porductList) { this.porductList = porductList; }

        public static class PorductListEntity implements Serializable {
            /**
             * id and ppid are separate string ids. The hint tag map and ProductStatusBean are both
             * keyed by ppid.
             */
            private String id;
            private String ppid;
            private String productName;
            private String price;
            private String imagePath;
            /**
             * The same ppid and soldFlag pair appears in ProductStatusBean, which carries the
             * later stock state.
             */
            private boolean soldFlag;

            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public String getPpid() { return ppid; }
            public void setPpid(String ppid) { this.ppid = ppid; }
            public String getProductName() { return productName; }
            public void setProductName(String productName) { this.productName = productName; }
            public String getPrice() { return price; }
            public void setPrice(String price) { this.price = price; }
            public String getImagePath() { return imagePath; }
            public void setImagePath(String imagePath) { this.imagePath = imagePath; }
            public boolean isSoldFlag() { return soldFlag; }
            public void setSoldFlag(boolean soldFlag) { this.soldFlag = soldFlag; }

            /** Hint tags loaded after the list (ProductHintTagHelper); not part of the answer. */
            private transient List<com.ch999.jiujibase.data.HintTag> loadedHintTags;

            /**
             * Because the field is transient, Java serialization drops it, so a deserialized copy
             * has null tags until they are loaded again.
             */
            public List<com.ch999.jiujibase.data.HintTag> getLoadedHintTags() { return loadedHintTags; }
            public void setLoadedHintTags(List<com.ch999.jiujibase.data.HintTag> loadedHintTags) { this.loadedHintTags = loadedHintTags; }

            /** Stock state of one product, refreshed after the list is shown. */
            public static class ProductStatusBean implements Serializable {
                private String ppid;
                private boolean soldFlag;

                public String getPpid() { return ppid; }
                public void setPpid(String ppid) { this.ppid = ppid; }
                public boolean isSoldFlag() { return soldFlag; }
                public void setSoldFlag(boolean soldFlag) { this.soldFlag = soldFlag; }
            }
        }
    }

    public static class LayoutBean implements Serializable {
        /**
         * Starts at -1 rather than 0, so an unset position is not taken for the first slot.
         */
        private int leaderboardPosition = -1;

        public int getLeaderboardPosition() { return leaderboardPosition; }
        public void setLeaderboardPosition(int leaderboardPosition) { this.leaderboardPosition = leaderboardPosition; }
    }

    public static class SortBean implements Serializable {
        private List<ItemBean> item;

        public List<ItemBean> getItem() { return item; }
        public void setItem(List<ItemBean> item) { this.item = item; }

        public static class ItemBean implements Serializable {
            private int id;
            private String name;
            private String fullName;
            private boolean selected;
            /**
             * A list of integers per sort option; this class does not read it.
             */
            private List<Integer> order;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            /**
             * Falls back to name only when fullName is null. For example, name "价格" with no
             * fullName returns "价格", while an empty fullName is returned as it is.
             */
            public String getFullName() { return fullName == null ? name : fullName; }
            public void setFullName(String fullName) { this.fullName = fullName; }
            public boolean isSelected() { return selected; }
            public void setSelected(boolean selected) { this.selected = selected; }
            public List<Integer> getOrder() { return order; }
            public void setOrder(List<Integer> order) { this.order = order; }
        }
    }

    public static class ScreeningBean implements Serializable {
        /**
         * An id of 0 means the group has none, and getIdStr then keys it by name. For example, id
         * 12 gives "12", while id 0 with name "机型" gives "机型".
         */
        private int id;
        private String name;
        private List<ValueBean> value;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        /** The group's key in the selection maps: its id, or its name for a group built without one. */
        public String getIdStr() { return id != 0 ? "" + id : name; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public List<ValueBean> getValue() { return value; }
        public void setValue(List<ValueBean> value) { this.value = value; }
        /** The used-goods model group is the one named "机型" (built by the screen, without values). */
        public boolean isSHModel() { return "机型".equals(name); }

        public static class ValueBean implements Serializable {
            /**
             * A value's id is a String, while its group's id is an int.
             */
            private String id;
            private String name;
            private String parentId;

            /**
             * The no-argument constructor leaves every field null. The two-argument one sets id
             * and name, and parentId is set only by setParentId or getBean.
             */
            public ValueBean() {
            }

            public ValueBean(String id, String name) {
                this.id = id;
                this.name = name;
            }

            /**
             * Builds a separate ValueBean with the same id, name and parentId. Its fields can then
             * be changed without touching the origin. A null origin throws NullPointerException.
             */
            public static ValueBean getBean(ValueBean origin) {
                ValueBean bean = new ValueBean(origin.id, origin.name);
                bean.parentId = origin.parentId;
                return bean;
            }

            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getParentId() { return parentId; }
            public void setParentId(String parentId) { this.parentId = parentId; }
        }
    }

    public static class SearchTypes implements Serializable {
        private String name;
        private String type;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
    }

    /** A used-goods model category with its brand coll. */
    public static class ModelListBean implements Serializable {
        private int categoryId;
        private String categoryName;
        private String brandColl;

        public int getCategoryId() { return categoryId; }
        public void setCategoryId(int categoryId) { this.categoryId = categoryId; }
        public String getCategoryName() { return categoryName; }
        public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
        public String getBrandColl() { return brandColl; }
        public void setBrandColl(String brandColl) { this.brandColl = brandColl; }
    }

    /**
     * An image shortcut: a category id, a title and an image, plus two values of the same type the
     * screening groups use, brandValue and screntValue.
     */
    public static class ImageScreenBean implements Serializable {
        private int cid;
        private String name;
        private String image;
        private ScreeningBean.ValueBean brandValue;
        private ScreeningBean.ValueBean screntValue;

        public int getCid() { return cid; }
        public void setCid(int cid) { this.cid = cid; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getImage() { return image; }
        public void setImage(String image) { this.image = image; }
        public ScreeningBean.ValueBean getBrandValue() { return brandValue; }
        public void setBrandValue(ScreeningBean.ValueBean brandValue) { this.brandValue = brandValue; }
        public ScreeningBean.ValueBean getScrentValue() { return screntValue; }
        public void setScrentValue(ScreeningBean.ValueBean screntValue) { this.screntValue = screntValue; }
    }

    public static class RecommendCateBean implements Serializable {
        /**
         * A recommended category: an int id and a name.
         */
        private int id;
        private String name;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }

    public static class CateBean implements Serializable {
        private int id;
        private String name;
        private String searchType;
        /**
         * A CateBean made with new starts with first set to true and with an empty children list.
         */
        private boolean first = true;
        private List<ChildrenBean> children = new ArrayList<>();

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getSearchType() { return searchType; }
        public void setSearchType(String searchType) { this.searchType = searchType; }
        public boolean isFirst() { return first; }
        public void setFirst(boolean first) { this.first = first; }
        public List<ChildrenBean> getChildren() { return children; }
        public void setChildren(List<ChildrenBean> children) { this.children = children; }

        /**
         * Children nest to any depth through this same type. Here parentId is an int, while
         * ScreeningBean.ValueBean keeps its parentId as a String.
         */
        public static class ChildrenBean implements Serializable {
            private int id;
            private int parentId;
            private String name;
            /**
             * Starts as an empty list, so a leaf category reads as no children rather than null.
             */
            private List<ChildrenBean> children = new ArrayList<>();

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public int getParentId() { return parentId; }
            public void setParentId(int parentId) { this.parentId = parentId; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public List<ChildrenBean> getChildren() { return children; }
            public void setChildren(List<ChildrenBean> children) { this.children = children; }
        }
    }

    public static class SecondDiscountGoodBean implements Serializable {
        private String id;
        private String name;
        /**
         * The price is kept as a String, as in PorductListEntity.
         */
        private String price;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
    }

    public static class ScreeningActivity implements Serializable {
        private String frontText;
        private String backText;
        private String selectedImg;
        private boolean selected;

        /**
         * Empty only when both texts are null or empty, so one text is enough. For example,
         * frontText "满减" with no backText is not empty. selectedImg and selected are not checked.
         */
        public boolean isEmpty() { return (frontText == null || frontText.isEmpty()) && (backText == null || backText.isEmpty()); }
        public String getFrontText() { return frontText; }
        public void setFrontText(String frontText) { this.frontText = frontText; }
        public String getBackText() { return backText; }
        public void setBackText(String backText) { this.backText = backText; }
        public String getSelectedImg() { return selectedImg; }
        public void setSelectedImg(String selectedImg) { this.selectedImg = selectedImg; }
        public boolean isSelected() { return selected; }
        public void setSelected(boolean selected) { this.selected = selected; }
    }
}
