package cn.nordalix.common.model.tree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A tree of entities (areas, categories) joined by their keys, with a checked state per node:
 * checking a node checks its subtree, and a parent counts as checked when all its children are.
 *
 * @param <E> the entity
 * @param <K> the entity's key
 */
public abstract class TreeModel<E, K> {
    private final List<E> rootEntityList = new ArrayList<>();
    private final Map<K, List<E>> childrenByKey = new HashMap<>();
    private final Set<K> checkedLeafKeys = new HashSet<>();

    public abstract K getParentKey(E entity);

    public abstract K getKey(E entity);

    public abstract String getName(K key);

    /** Builds the tree from its roots and every entity in it; each entity hangs under its parent's key. */
    public void build(List<E> roots, List<E> entities) {
        rootEntityList.clear();
        childrenByKey.clear();
        checkedLeafKeys.clear();
        rootEntityList.addAll(roots);
        Set<K> added = new HashSet<>();
        for (E entity : entities) {
            K parentKey = getParentKey(entity);
            if (parentKey != null && added.add(getKey(entity))) {
                List<E> children = childrenByKey.get(parentKey);
                if (children == null) {
                    children = new ArrayList<>();
                    childrenByKey.put(parentKey, children);
                }
                children.add(entity);
            }
        }
    }

    public List<E> getRootEntityList() {
        return rootEntityList;
    }

    public List<E> getChildrenEntityByKey(K key) {
        List<E> children = childrenByKey.get(key);
        return children == null ? Collections.<E>emptyList() : children;
    }

    /** Checks or unchecks the node; withChildren carries it to the whole subtree. */
    public void setChecked(K key, boolean checked, boolean withChildren) {
        List<E> children = getChildrenEntityByKey(key);
        if (children.isEmpty()) {
            if (checked) {
                checkedLeafKeys.add(key);
            } else {
                checkedLeafKeys.remove(key);
            }
        } else if (withChildren) {
            for (E child : children) {
                setChecked(getKey(child), checked, true);
            }
        }
    }

    /** The keys of the checked nodes that have no children. */
    public List<K> getCheckedLeaf() {
        return new ArrayList<>(checkedLeafKeys);
    }

    /**
     * The state of each child of parentKey (of each root for null): true when it and its whole
     * subtree are checked, false when none of it is; a partly checked child is left out.
     */
    public Map<K, Boolean> getCheckedState(K parentKey) {
        List<E> entities = parentKey == null ? rootEntityList : getChildrenEntityByKey(parentKey);
        Map<K, Boolean> states = new LinkedHashMap<>();
        for (E entity : entities) {
            Boolean state = stateOf(getKey(entity));
            if (state != null) {
                states.put(getKey(entity), state);
            }
        }
        return states;
    }

    private Boolean stateOf(K key) {
        List<E> children = getChildrenEntityByKey(key);
        if (children.isEmpty()) {
            return checkedLeafKeys.contains(key);
        }
        Boolean state = null;
        for (E child : children) {
            Boolean childState = stateOf(getKey(child));
            if (childState == null || (state != null && !state.equals(childState))) {
                return null;
            }
            state = childState;
        }
        return state;
    }
}
