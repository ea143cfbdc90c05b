/*
 * Wraps a list of ClassifyBean alongside the reply fields inherited from BaseBean.
 */
package com.quarato.chatassistant.model;

import java.util.List;

public class TabClassifyBean extends BaseBean {
    public List<ClassifyBean> data;
}
