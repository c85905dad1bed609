// Stand-in for IndexableRecyclerView: IndexableEntity (an item of an indexed list).
package me.yokeyword.indexablerv;

/**
 * An item indexed by a text field; the index may write back the field and its pinyin form.
 */
public interface IndexableEntity {

    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
