package com.dormevik.happyselling.db;

import java.util.Collection;
import java.util.List;

/**
 * 数据库业务处理接口
 */

public interface IOpenHelper {

    /**
     * 保存或更新单个实体
     * @param entity 实体
     */
    void save(Object entity);

    /**
     * 保存或更新实体集合
     * @param entities 实体集合
     */
    void saveAll(Collection entities);

    /**
     * 删除单个实体
     * @param entity 实体
     */
    void delete(Object entity);

    /**
     * 删除单个实体集合的实体
     * @param entities 实体集合
     */
    void deleteAll(Collection entities);

    /**
     * 清除单个实体集合的实体
     * @param clazz 实体集合的类名
     */
    void clear(Class clazz);

    /**
     * 删除实体对应的数据表
     * @param clazz 实体类名
     */
    void drop(Class clazz);

    /**
     * 查询所有实体
     * @param clazz 实体类名
     * @param <T> 泛型
     * @return 实体集合【需判空】
     */
    <T> List<T> queryAll(Class<T> clazz);

    /**
     * 查询实体所有实体
     * @param clazz 实体类名
     * @param orderBy 实体排序字段
     * @param <T> 泛型
     * @return 实体集合【需判空】
     */
    <T> List<T> queryAll(Class<T> clazz, String orderBy);

    /**
     * 查询前limit条排序后的实体
     * @param clazz 实体类名
     * @param orderBy 实体排序字段
     * @param limit 查询条数
     * @param <T> 泛型
     * @return 实体集合【需判空】
     */
    <T> List<T> queryAll(Class<T> clazz, String orderBy, int limit);

    /**
     * 根据实体ID获取实体对象
     * @param clazz 实体类名
     * @param idValue 实体ID
     * @param <T> 泛型
     * @return 实体对象【需判空】
     */
    <T> T queryById(Class<T> clazz, Object idValue);
}
