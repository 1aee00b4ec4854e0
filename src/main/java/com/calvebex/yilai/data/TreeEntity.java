/*
 * Contract that lets TreeParser link flat entities into a parent-child tree by id.
 */
package com.calvebex.yilai.data;

import java.util.List;

public interface TreeEntity<E>
{

	String getId();
	
	String getParentId();
	
	void setChildList(List<E> childList);
}
