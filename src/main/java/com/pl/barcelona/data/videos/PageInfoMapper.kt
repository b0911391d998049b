/*
 * Converts the paging data of a videos response into a PageInfoEntity.
 */
package com.pl.barcelona.data.videos

import api.response.Mapper
import api.response.PageInfoEntity
import app.content.model.VideosResponse

/**
 * Mapper para convertir [VideosResponse] a una [PageInfoEntity]
 */
class PageInfoMapper : Mapper<VideosResponse, PageInfoEntity>() {

    override fun mapFrom(from: VideosResponse): PageInfoEntity {
        from.pageInfo.let {
            // A missing pageInfo or field becomes 0, so a response with no paging data maps to all
            // zeros. The page number is passed on as the offset.
            val numPages = it?.numPages ?: 0
            val limit = it?.pageSize ?: 0
            val numEntries = it?.numEntries ?: 0
            val offset = it?.page ?: 0
            return PageInfoEntity(numPages, limit, numEntries, offset)
        }
    }
}
