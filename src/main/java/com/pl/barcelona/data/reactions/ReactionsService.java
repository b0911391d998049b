package com.pl.barcelona.data.reactions;

import fh.a_2;
import fh.f_2;
import fh.o_2;
import fh.s_2;
import fh.t_2;

import io.reactivex.y;

public interface ReactionsService {
    @o_2(".")
    y<ReactionResponse> sendReaction(@a_2 ReactionRequest request);

    /**
     * The {type} and {id} placeholders are filled from the arguments of the same names.
     */
    @f_2("{type}/{id}")
    y<ReactionResponse> getReactions(@s_2("type") String type, @s_2("id") long id, @t_2("action") String action, @t_2("limit") int limit);
}
