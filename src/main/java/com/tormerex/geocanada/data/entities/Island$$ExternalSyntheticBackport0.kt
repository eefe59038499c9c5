package com.tormerex.geocanada.data.entities
