/*
 * Holds an item's properties sorted into six named groups, each kept as a list of its own inner
 * type, so a caller picks a group by its getter and walks that list. The six inner types declare
 * the same fifteen fields with matching setters and getters and no other logic, so they differ
 * only in which list holds them. Lists go in and come out by reference without copying. Every
 * field keeps its Java default, a null list, a null string or a zero int, until its setter runs.
 * The inner types are non-static, so each instance is bound to an enclosing GroupedItemProperties.
 */
package com.callalin.anyi.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this object walks all six lists, so it succeeds only when each list handed to a
 * setter, and every entry in it, is serializable. No serialVersionUID is declared, so the runtime
 * derives one from the class shape; adding, dropping or retyping a field changes that value and
 * earlier serialized forms no longer load.
 */
public class GroupedItemProperties implements Serializable{
    /**
     * Each group list is null until its setter runs, and an empty list is a separate state, so
     * code reading a group has to treat null and empty as two cases.
     */
    private List<ExtraInfo> extra_info;
    private List<Edition> edition;
    private List<Malfunction> malfunction;
    private List<Warranty> warranty;
    private List<Kit> kit;
    /**
     * Field names keep their snake_case spelling and each accessor repeats it exactly, as in
     * getBasic_info and setBasic_info, so renaming a field without its two accessors leaves them
     * out of step.
     */
    private List<BasicInfo> basic_info;
    /**
     * Keeps the caller's list itself rather than a copy: adding to or removing from that list
     * afterwards changes this group too, and passing null returns the slot to its initial state.
     */
    public void setExtra_info(List<ExtraInfo> extra_info) {
        this.extra_info = extra_info;
    }
    /**
     * Setting a new list drops the old reference, so entries added earlier through the old list
     * are no longer reachable from this object.
     */
    public void setEdition(List<Edition> edition) {
        this.edition = edition;
    }
    public void setMalfunction(List<Malfunction> malfunction) {
        this.malfunction = malfunction;
    }
    public void setWarranty(List<Warranty> warranty) {
        this.warranty = warranty;
    }
    public void setKit(List<Kit> kit) {
        this.kit = kit;
    }
    public void setBasic_info(List<BasicInfo> basic_info) {
        this.basic_info = basic_info;
    }
    /**
     * Hands back the stored list reference, so edits made through the result change this object's
     * group directly; it returns null when no list was ever set.
     */
    public List<ExtraInfo> getExtra_info() {
        return extra_info;
    }
    public List<Edition> getEdition() {
        return edition;
    }
    public List<Malfunction> getMalfunction() {
        return malfunction;
    }
    public List<Warranty> getWarranty() {
        return warranty;
    }
    public List<Kit> getKit() {
        return kit;
    }
    public List<BasicInfo> getBasic_info() {
        return basic_info;
    }

    /**
     * A non-static inner class, so every instance carries a hidden reference to the
     * GroupedItemProperties it was created under; code outside the outer class creates one as
     * outer.new Malfunction(), and a static context with no outer instance cannot create one at
     * all.
     */
    public class Malfunction implements Serializable{
        private String value;
        /**
         * Every int field here starts at 0, so reading 0 back cannot tell an unset value from one
         * that was set to 0.
         */
        private int good_base_grade;
        private int property_grade_id;
        private String value_elaboration;
        private String value_type;
        private int grade;
        private int bad_base_grade;
        private int id;
        private int bad_priority;
        /**
         * created and updated are held as raw strings; nothing in this class parses them, checks
         * their format or keeps updated later than created.
         */
        private String created;
        private String updated;
        private int item_id;
        private int good_priority;
        private int _property_id;
        private String name;
        /**
         * Setters can be called in any order and any number of times; each call overwrites only
         * its own field.
         */
        public void setId(int id) {
            this.id = id;
        }
        public void setValue(String value) {
            this.value = value;
        }
        public void setGood_base_grade(int good_base_grade) {
            this.good_base_grade = good_base_grade;
        }
        public void setValue_elaboration(String value_elaboration) {
            this.value_elaboration = value_elaboration;
        }
        public void setProperty_grade_id(int property_grade_id) {
            this.property_grade_id = property_grade_id;
        }
        public void setValue_type(String value_type) {
            this.value_type = value_type;
        }
        /**
         * grade is stored apart from good_base_grade and bad_base_grade; setting any one of them
         * leaves the others unchanged, and no setter checks a range, so negative values are kept
         * as given.
         */
        public void setGrade(int grade) {
            this.grade = grade;
        }
        public void setBad_base_grade(int bad_base_grade) {
            this.bad_base_grade = bad_base_grade;
        }
        public void setBad_priority(int bad_priority) {
            this.bad_priority = bad_priority;
        }
        public void setCreated(String created) {
            this.created = created;
        }
        public void setUpdated(String updated) {
            this.updated = updated;
        }
        public void setItem_id(int item_id) {
            this.item_id = item_id;
        }
        public void setGood_priority(int good_priority) {
            this.good_priority = good_priority;
        }
        /**
         * The field's leading underscore carries into the accessor names, giving set_property_id
         * and get_property_id instead of a camel-case pair; a rename has to change field, setter
         * and getter together.
         */
        public void set_property_id(int _property_id) {
            this._property_id = _property_id;
        }
        public void setName(String name) {
            this.name = name;
        }
        public int getId() {
            return id;
        }
        public String getValue() {
            return value;
        }
        public int getGood_base_grade() {
            return good_base_grade;
        }
        public String getValue_elaboration() {
            return value_elaboration;
        }
        public int getProperty_grade_id() {
            return property_grade_id;
        }
        public String getValue_type() {
            return value_type;
        }
        public int getGrade() {
            return grade;
        }
        public int getBad_base_grade() {
            return bad_base_grade;
        }
        public int getBad_priority() {
            return bad_priority;
        }
        public String getCreated() {
            return created;
        }
        public String getUpdated() {
            return updated;
        }
        public int getItem_id() {
            return item_id;
        }
        public int getGood_priority() {
            return good_priority;
        }
        public int get_property_id() {
            return _property_id;
        }
        /**
         * Returns null if setName was never called, so display code cannot assume a name is
         * present.
         */
        public String getName() {
            return name;
        }

    }

    /**
     * Has the same fifteen fields and accessors as Malfunction but is a distinct type, so a
     * Malfunction cannot go into the kit list; moving an entry between groups means building a new
     * instance and copying each field across.
     */
    public class Kit implements Serializable{
        private String value;
        private int good_base_grade;
        private int property_grade_id;
        /**
         * value_elaboration is a free string beside value; nothing requires it to be set when
         * value is.
         */
        private String value_elaboration;
        private String value_type;
        private int grade;
        private int bad_base_grade;
        /**
         * Nothing here keeps id unique: two entries in the same list may carry the same id and
         * both are kept.
         */
        private int id;
        private int bad_priority;
        private String created;
        private String updated;
        private int item_id;
        private int good_priority;
        /**
         * _property_id and property_grade_id are two separate ints; setting one does not change
         * the other.
         */
        private int _property_id;
        private String name;
        public void setId(int id) {
            this.id = id;
        }
        public void setValue(String value) {
            this.value = value;
        }
        public void setGood_base_grade(int good_base_grade) {
            this.good_base_grade = good_base_grade;
        }
        public void setValue_elaboration(String value_elaboration) {
            this.value_elaboration = value_elaboration;
        }
        public void setProperty_grade_id(int property_grade_id) {
            this.property_grade_id = property_grade_id;
        }
        public void setValue_type(String value_type) {
            this.value_type = value_type;
        }
        public void setGrade(int grade) {
            this.grade = grade;
        }
        public void setBad_base_grade(int bad_base_grade) {
            this.bad_base_grade = bad_base_grade;
        }
        public void setBad_priority(int bad_priority) {
            this.bad_priority = bad_priority;
        }
        public void setCreated(String created) {
            this.created = created;
        }
        public void setUpdated(String updated) {
            this.updated = updated;
        }
        public void setItem_id(int item_id) {
            this.item_id = item_id;
        }
        public void setGood_priority(int good_priority) {
            this.good_priority = good_priority;
        }
        public void set_property_id(int _property_id) {
            this._property_id = _property_id;
        }
        public void setName(String name) {
            this.name = name;
        }
        public int getId() {
            return id;
        }
        public String getValue() {
            return value;
        }
        public int getGood_base_grade() {
            return good_base_grade;
        }
        public String getValue_elaboration() {
            return value_elaboration;
        }
        public int getProperty_grade_id() {
            return property_grade_id;
        }
        public String getValue_type() {
            return value_type;
        }
        public int getGrade() {
            return grade;
        }
        public int getBad_base_grade() {
            return bad_base_grade;
        }
        public int getBad_priority() {
            return bad_priority;
        }
        /**
         * Returns the string exactly as stored, with no formatting or time-zone handling.
         */
        public String getCreated() {
            return created;
        }
        public String getUpdated() {
            return updated;
        }
        public int getItem_id() {
            return item_id;
        }
        public int getGood_priority() {
            return good_priority;
        }
        public int get_property_id() {
            return _property_id;
        }
        public String getName() {
            return name;
        }

    }

    /**
     * Like the other group types it declares no constructor, so a fresh Warranty holds null
     * strings and zero ints until each setter is called.
     */
    public class Warranty implements Serializable{
        private String value;
        private int good_base_grade;
        private int property_grade_id;
        private String value_elaboration;
        private String value_type;
        private int grade;
        private int bad_base_grade;
        private int id;
        private int bad_priority;
        private String created;
        private String updated;
        /**
         * item_id is a plain int taken as given; nothing ties it to the GroupedItemProperties that
         * holds the list or checks it against other entries.
         */
        private int item_id;
        private int good_priority;
        private int _property_id;
        private String name;
        public void setId(int id) {
            this.id = id;
        }
        public void setValue(String value) {
            this.value = value;
        }
        public void setGood_base_grade(int good_base_grade) {
            this.good_base_grade = good_base_grade;
        }
        public void setValue_elaboration(String value_elaboration) {
            this.value_elaboration = value_elaboration;
        }
        public void setProperty_grade_id(int property_grade_id) {
            this.property_grade_id = property_grade_id;
        }
        public void setValue_type(String value_type) {
            this.value_type = value_type;
        }
        public void setGrade(int grade) {
            this.grade = grade;
        }
        public void setBad_base_grade(int bad_base_grade) {
            this.bad_base_grade = bad_base_grade;
        }
        public void setBad_priority(int bad_priority) {
            this.bad_priority = bad_priority;
        }
        public void setCreated(String created) {
            this.created = created;
        }
        public void setUpdated(String updated) {
            this.updated = updated;
        }
        public void setItem_id(int item_id) {
            this.item_id = item_id;
        }
        public void setGood_priority(int good_priority) {
            this.good_priority = good_priority;
        }
        public void set_property_id(int _property_id) {
            this._property_id = _property_id;
        }
        public void setName(String name) {
            this.name = name;
        }
        public int getId() {
            return id;
        }
        public String getValue() {
            return value;
        }
        public int getGood_base_grade() {
            return good_base_grade;
        }
        public String getValue_elaboration() {
            return value_elaboration;
        }
        public int getProperty_grade_id() {
            return property_grade_id;
        }
        public String getValue_type() {
            return value_type;
        }
        public int getGrade() {
            return grade;
        }
        public int getBad_base_grade() {
            return bad_base_grade;
        }
        public int getBad_priority() {
            return bad_priority;
        }
        public String getCreated() {
            return created;
        }
        public String getUpdated() {
            return updated;
        }
        public int getItem_id() {
            return item_id;
        }
        public int getGood_priority() {
            return good_priority;
        }
        public int get_property_id() {
            return _property_id;
        }
        public String getName() {
            return name;
        }

    }

    /**
     * Because it is an inner class, serializing an Edition also writes its hidden reference to the
     * enclosing GroupedItemProperties, and with it that object's six lists, so one entry pulls the
     * whole grouped object into the stream.
     */
    public class Edition implements Serializable{
        private String value;
        private int good_base_grade;
        private int property_grade_id;
        private String value_elaboration;
        /**
         * value stays a string whatever value_type says; nothing in this class converts value or
         * checks it against value_type.
         */
        private String value_type;
        private int grade;
        private int bad_base_grade;
        private int id;
        private int bad_priority;
        private String created;
        private String updated;
        private int item_id;
        private int good_priority;
        private int _property_id;
        private String name;
        public void setId(int id) {
            this.id = id;
        }
        public void setValue(String value) {
            this.value = value;
        }
        public void setGood_base_grade(int good_base_grade) {
            this.good_base_grade = good_base_grade;
        }
        public void setValue_elaboration(String value_elaboration) {
            this.value_elaboration = value_elaboration;
        }
        public void setProperty_grade_id(int property_grade_id) {
            this.property_grade_id = property_grade_id;
        }
        public void setValue_type(String value_type) {
            this.value_type = value_type;
        }
        public void setGrade(int grade) {
            this.grade = grade;
        }
        public void setBad_base_grade(int bad_base_grade) {
            this.bad_base_grade = bad_base_grade;
        }
        public void setBad_priority(int bad_priority) {
            this.bad_priority = bad_priority;
        }
        public void setCreated(String created) {
            this.created = created;
        }
        public void setUpdated(String updated) {
            this.updated = updated;
        }
        public void setItem_id(int item_id) {
            this.item_id = item_id;
        }
        public void setGood_priority(int good_priority) {
            this.good_priority = good_priority;
        }
        public void set_property_id(int _property_id) {
            this._property_id = _property_id;
        }
        public void setName(String name) {
            this.name = name;
        }
        public int getId() {
            return id;
        }
        public String getValue() {
            return value;
        }
        public int getGood_base_grade() {
            return good_base_grade;
        }
        public String getValue_elaboration() {
            return value_elaboration;
        }
        public int getProperty_grade_id() {
            return property_grade_id;
        }
        public String getValue_type() {
            return value_type;
        }
        public int getGrade() {
            return grade;
        }
        public int getBad_base_grade() {
            return bad_base_grade;
        }
        public int getBad_priority() {
            return bad_priority;
        }
        public String getCreated() {
            return created;
        }
        public String getUpdated() {
            return updated;
        }
        public int getItem_id() {
            return item_id;
        }
        public int getGood_priority() {
            return good_priority;
        }
        public int get_property_id() {
            return _property_id;
        }
        public String getName() {
            return name;
        }

    }

    /**
     * Declares no equals or hashCode, so two BasicInfo entries with identical fields still differ,
     * and list calls such as contains or remove match only the very same instance.
     */
    public class BasicInfo implements Serializable{
        private String value;
        private int good_base_grade;
        private int property_grade_id;
        private String value_elaboration;
        private String value_type;
        private int grade;
        private int bad_base_grade;
        private int id;
        private int bad_priority;
        private String created;
        private String updated;
        private int item_id;
        /**
         * good_priority and bad_priority are independent ints with no ordering kept between them
         * or against other entries' priorities.
         */
        private int good_priority;
        private int _property_id;
        private String name;
        public void setId(int id) {
            this.id = id;
        }
        public void setValue(String value) {
            this.value = value;
        }
        /**
         * Takes any int, including zero and negatives; good_base_grade and bad_base_grade are
         * never compared, so good may be set below bad.
         */
        public void setGood_base_grade(int good_base_grade) {
            this.good_base_grade = good_base_grade;
        }
        public void setValue_elaboration(String value_elaboration) {
            this.value_elaboration = value_elaboration;
        }
        public void setProperty_grade_id(int property_grade_id) {
            this.property_grade_id = property_grade_id;
        }
        public void setValue_type(String value_type) {
            this.value_type = value_type;
        }
        public void setGrade(int grade) {
            this.grade = grade;
        }
        public void setBad_base_grade(int bad_base_grade) {
            this.bad_base_grade = bad_base_grade;
        }
        public void setBad_priority(int bad_priority) {
            this.bad_priority = bad_priority;
        }
        public void setCreated(String created) {
            this.created = created;
        }
        public void setUpdated(String updated) {
            this.updated = updated;
        }
        public void setItem_id(int item_id) {
            this.item_id = item_id;
        }
        public void setGood_priority(int good_priority) {
            this.good_priority = good_priority;
        }
        public void set_property_id(int _property_id) {
            this._property_id = _property_id;
        }
        public void setName(String name) {
            this.name = name;
        }
        public int getId() {
            return id;
        }
        public String getValue() {
            return value;
        }
        public int getGood_base_grade() {
            return good_base_grade;
        }
        public String getValue_elaboration() {
            return value_elaboration;
        }
        public int getProperty_grade_id() {
            return property_grade_id;
        }
        public String getValue_type() {
            return value_type;
        }
        public int getGrade() {
            return grade;
        }
        public int getBad_base_grade() {
            return bad_base_grade;
        }
        public int getBad_priority() {
            return bad_priority;
        }
        public String getCreated() {
            return created;
        }
        public String getUpdated() {
            return updated;
        }
        public int getItem_id() {
            return item_id;
        }
        public int getGood_priority() {
            return good_priority;
        }
        public int get_property_id() {
            return _property_id;
        }
        public String getName() {
            return name;
        }

    }

    /**
     * Declares no toString, so printing an entry shows only the class name and an identity hash;
     * the same is true of the other five group types.
     */
    public class ExtraInfo implements Serializable{
        /**
         * value may be null or empty; nothing here treats either case differently.
         */
        private String value;
        private int good_base_grade;
        private int property_grade_id;
        private String value_elaboration;
        private String value_type;
        private int grade;
        private int bad_base_grade;
        private int id;
        private int bad_priority;
        private String created;
        private String updated;
        private int item_id;
        private int good_priority;
        private int _property_id;
        /**
         * name is null until setName runs; an entry built without it still sits in its list like
         * any other.
         */
        private String name;
        public void setId(int id) {
            this.id = id;
        }
        public void setValue(String value) {
            this.value = value;
        }
        public void setGood_base_grade(int good_base_grade) {
            this.good_base_grade = good_base_grade;
        }
        public void setValue_elaboration(String value_elaboration) {
            this.value_elaboration = value_elaboration;
        }
        public void setProperty_grade_id(int property_grade_id) {
            this.property_grade_id = property_grade_id;
        }
        /**
         * Accepts any string or null; value_type is not limited to a fixed set of labels here.
         */
        public void setValue_type(String value_type) {
            this.value_type = value_type;
        }
        public void setGrade(int grade) {
            this.grade = grade;
        }
        public void setBad_base_grade(int bad_base_grade) {
            this.bad_base_grade = bad_base_grade;
        }
        public void setBad_priority(int bad_priority) {
            this.bad_priority = bad_priority;
        }
        public void setCreated(String created) {
            this.created = created;
        }
        public void setUpdated(String updated) {
            this.updated = updated;
        }
        public void setItem_id(int item_id) {
            this.item_id = item_id;
        }
        public void setGood_priority(int good_priority) {
            this.good_priority = good_priority;
        }
        public void set_property_id(int _property_id) {
            this._property_id = _property_id;
        }
        public void setName(String name) {
            this.name = name;
        }
        public int getId() {
            return id;
        }
        public String getValue() {
            return value;
        }
        public int getGood_base_grade() {
            return good_base_grade;
        }
        public String getValue_elaboration() {
            return value_elaboration;
        }
        public int getProperty_grade_id() {
            return property_grade_id;
        }
        public String getValue_type() {
            return value_type;
        }
        public int getGrade() {
            return grade;
        }
        public int getBad_base_grade() {
            return bad_base_grade;
        }
        public int getBad_priority() {
            return bad_priority;
        }
        public String getCreated() {
            return created;
        }
        public String getUpdated() {
            return updated;
        }
        public int getItem_id() {
            return item_id;
        }
        public int getGood_priority() {
            return good_priority;
        }
        public int get_property_id() {
            return _property_id;
        }
        public String getName() {
            return name;
        }

    }

}
