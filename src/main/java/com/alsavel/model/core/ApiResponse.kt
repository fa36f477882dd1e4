package com.alsavel.model.core

/** A response that a form submission can answer with. */
interface ApiResponse
