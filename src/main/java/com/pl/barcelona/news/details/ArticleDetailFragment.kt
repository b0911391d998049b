package com.pl.barcelona.news.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.fragment.BaseFragment
import app.news.NewsArticleEntity
import com.bumptech.glide.Glide
import com.pl.barcelona.R
import com.pl.barcelona.core.common.ViewModelFactory
import layoutbinding.ArticleDetailBinding
import layoutbinding.ArticleDetailBindingImpl

/**
 * The news article, the start of NewsFragment's graph (arguments: ArticleDetailFragmentArgs). The
 * news graph's injector (NewsFragment's) sets the factory of its view model, which loads the article
 * from the club API; a pull reloads it.
 */
class ArticleDetailFragment : BaseFragment() {

    lateinit var viewModelProvider: ViewModelFactory
    lateinit var viewModel: ArticleDetailViewModel
    lateinit var binding: ArticleDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ArticleDetailBindingImpl(null, inflater.inflate(R.layout.article_detail, container, false))
        binding.toolbar.setNavigationOnClickListener { onBackClicked() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelProvider)[ArticleDetailViewModel::class.java]
        binding.refreshLayout.setOnRefreshListener { viewModel.refreshSubject.onNext(Any()) }
        viewModel.isLoading.observe(viewLifecycleOwner) { binding.refreshLayout.isRefreshing = it }
        viewModel.article.observe(viewLifecycleOwner) { showArticle(it.article) }
        viewModel.reactions.observe(viewLifecycleOwner) { binding.clapView.setReaction(it) }
    }

    private fun showArticle(article: NewsArticleEntity) {
        binding.articleDetailTag.text = article.category
        binding.articleDetailTitle.text = article.title
        binding.articleDetailSubtitle.text = article.subtitle
        binding.articleDetailAuthor.text = article.author
        binding.articleDetailDate.text = article.postedDate.toString("dd MMMM yyyy")
        if (article.leadMedia.isNotEmpty()) Glide.with(this).load(article.leadMedia).into(binding.articleDetailImage)
        binding.contentWebView.loadDataWithBaseURL(null, article.body, "text/html", "utf-8", null)
    }

    /** The toolbar's back: up the news graph, or out of the news screen from its first page. */
    fun onBackClicked() {
        if (!findNavController().navigateUp()) requireActivity().finish()
    }
}
