/*
 * Builds a tree from a flat list: getTreeList picks roots whose parent id is null or equals
 * parentId, then getSubList recursively attaches the children matched by parent id.
 */
package com.calvebex.yilai.data;

import java.util.ArrayList;
import java.util.List;

public class TreeParser
{
	public static <E extends TreeEntity<E>> List<E> getTreeList(String parentId, List<E> entityList)
	{
		List<E> resultList = new ArrayList<>();
		for (E entity : entityList)
		{
			String pId = entity.getParentId();
			// parentId must be non-null because equals is called on it; an entity with a null
			// parent id counts as a root.
			if (pId == null || parentId.equals(pId))
			{
				resultList.add(entity);
			}
		}
		for (TreeEntity<E> entity : resultList)
		{
			entity.setChildList(getSubList(entity.getId(), entityList));
		}
		return resultList;
	}

	private static <E extends TreeEntity<E>> List<E> getSubList(String id, List<E> entityList)
	{
		List<E> childList = new ArrayList<E>();
		for (E entity : entityList)
		{
			if (id.equals(entity.getParentId()))
			{
				childList.add(entity);
			}
		}
		// 把子节点的子节点再循环一遍
		for (TreeEntity<E> entity : childList)
		{
			// 递归
			entity.setChildList(getSubList(entity.getId(), entityList));
		}
		// A leaf gets null rather than an empty list, so readers of childList must null-check.
		if (childList.size() == 0)
		{
			return null;
		}
		return childList;
	}
}
