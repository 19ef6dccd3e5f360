package com.evratix.thinksnsplus.data.beans.question

/** A group of questions of the more-FAQ list. */
class QuestionExpandBean
