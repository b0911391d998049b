package clips

/** The TV clips activity's companion; its intent extras are "collection_id" and "selected_clip_id". */
class ClipTvActivityCompanion
